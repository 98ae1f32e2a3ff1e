/*
 * Declares an empty model extending cr and Serializable, with no fields.
 */
package com.dalretec.modellib.data.model;

import io.realm.cr;

import java.io.Serializable;

public class Gift extends cr implements Serializable {
}
