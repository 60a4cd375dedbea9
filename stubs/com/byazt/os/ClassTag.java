/*
 * Stand-in for com.byazt.os's ClassTag annotation (outside code, not served by the registry): the
 * ids that tag a class.
 */
package com.byazt.os;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassTag {
    int[] ids();
}
