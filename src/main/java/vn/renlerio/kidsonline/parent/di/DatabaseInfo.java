/*
 * Dagger qualifier kept at runtime; it separates tagged bindings from others sharing their type.
 */
package vn.renlerio.kidsonline.parent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseInfo {
}
