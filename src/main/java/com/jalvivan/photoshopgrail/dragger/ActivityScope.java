package com.jalvivan.photoshopgrail.dragger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

//当这个注解中不添加任何的参数时，它所修饰的对象我们就称为⼀个标签。

/**
 * 用于Activity的作用域注解
 * 和Scope实现依赖注入
 */

@Scope      // 标注域（作用域）

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
