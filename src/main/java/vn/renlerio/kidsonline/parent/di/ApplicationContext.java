/*
 * Dagger qualifier kept at runtime; ApplicationComponent tags its exposed Context with it to keep
 * it apart from other Context bindings.
 */
package vn.renlerio.kidsonline.parent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
