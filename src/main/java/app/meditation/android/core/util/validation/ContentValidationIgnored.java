package app.meditation.android.core.util.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a content field that content validation leaves out (see
 * ContentValidator$exclusionStrategy$1). Kept at runtime, where the strategy reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContentValidationIgnored {
}
