/*
 * Holds a button's label, tag and two colour strings, filled from the JSON keys text, tag,
 * text_color and background_color.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;
import io.realm.du;

import java.io.Serializable;

public class ButtonInfo extends cr implements du, Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("tag")
    public String tag;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("background_color")
    public String backgroundColor;

    @Override
    public String a() {
        return text;
    }

    @Override
    public void a(String text) {
        this.text = text;
    }

    @Override
    public void b(String tag) {
        this.tag = tag;
    }

    /**
     * The getters don't follow field order: bg_() returns backgroundColor, q_() returns tag, r_()
     * returns textColor and a() returns text, while b, c and d set tag, text colour and background
     * colour.
     */
    @Override
    public String bg_() {
        return backgroundColor;
    }

    @Override
    public void c(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public void d(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String q_() {
        return tag;
    }

    @Override
    public String r_() {
        return textColor;
    }
}
