/*
 * Holds the photo list from the list key; cascadeDelete calls l() on that list when it is present,
 * and l_() and a(ci) read and write the same field.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.ci;
import io.realm.cr;
import io.realm.dp;

import java.io.Serializable;

public class Album_Photo extends cr implements CascadeModel, dp, Serializable {

    @SerializedName("list")
    public ci<Plist> photoList;//相册主页用户相册列表


    @Override
    public void cascadeDelete() {
        if (l_() != null) {
            l_().l();
        }
    }

    @Override
    public ci l_() {
        return photoList;
    }

    @Override
    public void a(ci photoList) {
        this.photoList = photoList;
    }
}
