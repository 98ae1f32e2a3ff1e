/*
 * Declares an empty Serializable model class with no fields or methods.
 */
package com.dalretec.modellib.data.model;

import java.io.Serializable;

public class AccountInfo2 implements Serializable {
}
