/*
 * Text and tag of a button from JSON; A_() returns the tag, a() returns the text, and a(String)
 * and b(String) set text and tag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;
import io.realm.eb;

import java.io.Serializable;

public class ChatRequest_SendMsg_Button extends cr implements eb,Serializable{

    @SerializedName("text")
    public String text;
    @SerializedName("tag")
    public String tag;



    @Override
    public String A_() {
        return tag;
    }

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
}
