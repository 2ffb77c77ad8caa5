package io.github.lorrenor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates classes to be persisted in the file system.
 *
 */

@Retention(RetentionPolicy.RUNTIME)  
@Target({ElementType.TYPE})
public @interface Lorrenor {

  // No defaults: every annotated class must give name and type; only directory may be omitted.
  String name();

  LorrenorType type();

  String directory() default "";
  
}
