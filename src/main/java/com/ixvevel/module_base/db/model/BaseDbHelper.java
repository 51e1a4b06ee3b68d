/*
 * An empty class with no members; the helpers extend the generic db-package BaseDbHelper instead.
 */
package com.ixvevel.module_base.db.model;

public class BaseDbHelper {
}
