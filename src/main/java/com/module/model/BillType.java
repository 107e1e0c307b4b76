/*
 * An untyped list of objects with only a no-argument constructor.
 */
package com.module.model;

import java.util.ArrayList;

public class BillType extends ArrayList<Object>{
	public BillType() {
	}
}
