package com.dalretec.modellib.data.model;

/**
 * Which page of a list is shown.
 */
public class Pagination {

    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
