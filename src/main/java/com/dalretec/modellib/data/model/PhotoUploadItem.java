package com.dalretec.modellib.data.model;

/**
 * One change to the album: a photo's address, its place (from 1) and status ("0" set, "1" remove).
 */
public class PhotoUploadItem {
    public String url;
    public int index;
    public String status;
}
