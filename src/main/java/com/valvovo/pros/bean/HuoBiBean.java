package com.valvovo.pros.bean;

/**
 * A category: id, name and age (the number it is sorted by).
 */
public class HuoBiBean {
    public String id;
    public String name;
    public int age;

    public HuoBiBean(String id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }
}
