/*
 * Send permission from JSON: a button object, content text, an allowed flag and a limit.
 * cascadeDelete calls X() on the button when it is present and then on itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.cr;
import io.realm.ea;

import java.io.Serializable;

public class ChatRequest_SendMsg extends cr implements CascadeModel,ea, Serializable{

    @SerializedName("button")
    public ChatRequest_SendMsg_Button button;
    @SerializedName("content")
    public String content;
    @SerializedName("allowed")
    public int allowed;//0: 不允许 1：  允许
    @SerializedName("limit")
    public int limit;

    @Override
    public void cascadeDelete() {
        if (e()!=null){
            e().X();
        }
        X();
    }

    /**
     * a(int) sets allowed and b(int) sets limit; y_() and z_() read them back in that same order.
     */
    @Override
    public void a(int allowed) {
        this.allowed = allowed;
    }

    @Override
    public void a(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    @Override
    public void a(String content) {
        this.content = content;
    }

    @Override
    public void b(int limit) {
        this.limit = limit;
    }

    @Override
    public String bj_() {
        return content;
    }

    /**
     * Returns the button, which cascadeDelete reaches before X() is called on this object.
     */
    @Override
    public ChatRequest_SendMsg_Button e() {
        return button;
    }

    @Override
    public int y_() {
        return allowed;
    }

    @Override
    public int z_() {
        return limit;
    }
}
