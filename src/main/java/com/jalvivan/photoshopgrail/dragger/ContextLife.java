/*
 * Runtime-kept qualifier that tells bindings apart by its string value, which defaults to
 * "Application" when no value is given.
 */
package com.jalvivan.photoshopgrail.dragger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 全局的Context
 * 限定注解，用于把全局⻓命的Application类的Context，与Activity等
 * 局部并⾮⻓命的Context区分开来
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ContextLife {
    String value() default  "Application";
}
