// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under the names d.b.b.Intrinsics and d.b.b.g
// that the app calls: each member hands on to kotlin.jvm.internal.Intrinsics.
package d.b.b;

public class Intrinsics {

    /** throwNpe() */
    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /** throwParameterIsNullException(String) */
    public static void a(String paramName) {
        throw parameterIsNull(paramName);
    }

    /** checkExpressionValueIsNotNull(Object, String) */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual(Object, Object) */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException(String) */
    public static void b(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Kotlin 1.9 no longer has this member; this throws the NullPointerException that
     * checkParameterIsNotNull throws for a null parameter, naming the calling method.
     */
    public static void throwParameterIsNullException(String paramName) {
        throw parameterIsNull(paramName);
    }

    private static NullPointerException parameterIsNull(String paramName) {
        // 0 getStackTrace, 1 this method, 2 a(String) or throwParameterIsNullException, 3 the caller
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        // Unlike Kotlin, the stack trace is not trimmed, so its top frames are these stub methods.
        return new NullPointerException("Parameter specified as non-null is null: method "
                + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    }
}
