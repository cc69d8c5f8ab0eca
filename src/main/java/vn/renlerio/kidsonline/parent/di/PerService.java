/*
 * Dagger scope kept at runtime and carried by ServiceComponent; scoped bindings live once per
 * component instance.
 */
package vn.renlerio.kidsonline.parent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
