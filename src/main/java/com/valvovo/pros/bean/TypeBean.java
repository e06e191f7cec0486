/*
 * Pairs a string funname with an integer id in a small mutable holder that has public fields and a
 * getter and setter for each.
 */
package com.valvovo.pros.bean;

public class TypeBean {
    public String funname;
    public int id;

    public TypeBean(String funname, int id) {
        this.funname = funname;
        this.id = id;
    }

    public String getFunname() {
        return funname;
    }

    public void setFunname(String funname) {
        this.funname = funname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
