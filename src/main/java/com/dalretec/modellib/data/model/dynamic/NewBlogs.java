/*
 * Declares an empty Serializable model class with no fields or methods.
 */
package com.dalretec.modellib.data.model.dynamic;

import java.io.Serializable;

public class NewBlogs implements Serializable {
}
