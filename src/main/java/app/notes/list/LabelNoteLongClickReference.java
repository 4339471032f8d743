/*
 * Adapts LabelNotesFragment.onNoteLongClick to Kotlin's Function1 for use as a one-argument
 * callback. invoke casts the argument to NoteModel, rejects null, and calls the static
 * onNoteLongClick with the bound fragment as its first argument.
 */
package app.notes.list;

import app.notes.model.NoteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * One-argument callback bound to LabelNotesFragment.onNoteLongClick. getName and getSignature
 * describe that target for Kotlin reflection and must match it.
 */
public final class LabelNoteLongClickReference extends FunctionReference implements Function1 {

  public LabelNoteLongClickReference(LabelNotesFragment fragment) {
    // The fragment becomes the receiver field that invoke casts back to LabelNotesFragment; arity
    // 1 matches the single NoteModel argument.
    super(1, fragment);
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(LabelNotesFragment.class);
  }

  @Override
  public final String getName() {
    return "onNoteLongClick";
  }

  @Override
  public final String getSignature() {
    return "onNoteLongClick(Lcom/drarimex/dailynotes/Model/NoteModel;)V";
  }

  @Override
  public Object invoke(Object value) {
    // A value that is not a NoteModel fails this cast with a ClassCastException.
    NoteModel note = (NoteModel) value;
    // A null note throws before the fragment is called.
    Intrinsics.checkParameterIsNotNull(note, "p1");

    LabelNotesFragment.onNoteLongClick((LabelNotesFragment)this.receiver, note);
    return Unit.INSTANCE;
  }
}
