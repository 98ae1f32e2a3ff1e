/*
 * Guardian details from JSON: an is_angel int, a description, a guard score and a button label. It
 * has no nested objects, which is why ChatRequest.cascadeDelete only calls X() on it.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;
import io.realm.dz;

import java.io.Serializable;

public class ChatRequest_Guardian extends cr implements  dz,Serializable{

    @SerializedName("is_angel")
    public int angel;

    @SerializedName("description")
    public String description;

    @SerializedName("guardscore")
    public int guardScore;

    @SerializedName("button")
    public String button;

    /**
     * a() returns angel, w_() returns guardScore, bi_() returns description and x_() returns
     * button; a(int) and b(int) set angel and guardScore, and a(String) and b(String) set button
     * and description.
     */
    @Override
    public int a() {
        return angel;
    }

    @Override
    public void a(int angel) {
        this.angel = angel;
    }

    @Override
    public void a(String button) {
        this.button = button;
    }

    @Override
    public void b(int guardScore) {
        this.guardScore = guardScore;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public String bi_() {
        return description;
    }

    @Override
    public int w_() {
        return guardScore;
    }

    @Override
    public String x_() {
        return button;
    }

}
