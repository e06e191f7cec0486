/*
 * Holds one note record as eleven public string fields plus an int age, with a constructor that
 * fills all of them and a getter and setter for each. It implements Serializable so HomeFragment
 * can put a whole record into an Intent extra under "inforBean" when opening the details screen.
 * HomeAdapter reads title, fenlei, context and data to fill a card, and HomeFragment orders lists
 * of these records by age.
 */
package com.valvovo.pros.bean;

import java.io.Serializable;

public class InforBean implements Serializable{
    public String id;
    public String phone;
    public String context;
    public String title;
    /**
     * HomeAdapter shows this value in the card's homeBiaoti text view.
     */
    public String fenlei;
    public String color;
    public String time;
    /**
     * HomeAdapter puts this value, not time, into the card's homeTime text view.
     */
    public String data;
    public String icon;
    public String iconx;
    public String icony;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * HomeFragment sorts on this by subtracting one age from the other, for example ages 3 and 7
     * list 7 first in the default descending order.
     */
    public int age;//整型当做排序用的；


    /**
     * Arguments follow the field order, with age last, so callers must pass the eleven strings in
     * that order.
     */
    public InforBean(String id, String phone, String context, String title, String fenlei, String color, String time, String data, String icon, String iconx, String icony, int age) {
        this.id = id;
        this.phone = phone;
        this.context = context;
        this.title = title;
        this.fenlei = fenlei;
        this.color = color;
        this.time = time;
        this.data = data;
        this.icon = icon;
        this.iconx = iconx;
        this.icony = icony;
        this.age = age;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconx() {
        return iconx;
    }

    public void setIconx(String iconx) {
        this.iconx = iconx;
    }

    public String getIcony() {
        return icony;
    }

    public void setIcony(String icony) {
        this.icony = icony;
    }
}
