/*
 * Mutable product record with name, brand, count, material, size and color, whose values can be
 * set but not read back through this class; count defaults to 0.
 */
package com.test;

/**
 * 物品类
 */
public class Product {
    private String name;
    private String brand;
    private int count;
    private String material;
    private String size;
    private String color;

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMaterial(String material) {
        this.material = material;
    }
}
