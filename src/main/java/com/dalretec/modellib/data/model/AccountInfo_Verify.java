/*
 * Holds the verification status read from the status JSON key; Z_ returns it unchanged.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.cr;

import java.io.Serializable;

/**
 * The account's verification: status 1 is verified.
 */
public class AccountInfo_Verify extends cr implements Serializable {

    @SerializedName("status")
    public int status;

    public int Z_() {
        return status;
    }
}
