package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * One day of the sign-in list (DataSinged.data).
 */
public class Singed implements Serializable {
}
