package com.dalretec.modellib.data.db;

/**
 * A stored model that removes the models it links to, then itself.
 */
public interface CascadeModel {
    void cascadeDelete();
}
