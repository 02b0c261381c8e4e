package com.jalvivan.photoshopgrail.dragger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于Fragment的作用域注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScope {
}
