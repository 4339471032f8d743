// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under the name d.b.b.g: the same
// members as d.b.b.Intrinsics.
package d.b.b;

public class g extends Intrinsics {
}
