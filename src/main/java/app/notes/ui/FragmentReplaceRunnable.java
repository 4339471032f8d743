package app.notes.ui;

import android.util.Log;

import com.drarimex.dailynotes.MainActivity;
import com.drarimex.dailynotes.R;

import java.io.PrintWriter;

import d.b.b.Intrinsics;

/**
 * Puts the given fragment into containFrame and the other added fragments into the second state,
 * then commits with fade animations.
 */
public final class FragmentReplaceRunnable implements Runnable {
    public final MainActivity activity;
    public final a.m.a.Fragment fragment;

    @Override
    public final void run() {
        // Show the given fragment, hide the other added ones, then commit with a fade.
        a.m.a.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        if (this.fragment.v()) {
            transaction.b(this.fragment);
        } else {
            transaction.doAddOp(R.id.containFrame, this.fragment, null, 1);
        }

        a.m.a.FragmentManager manager = this.activity.getSupportFragmentManager();
        Intrinsics.a(manager, "supportFragmentManager");
        Iterable fragments = manager.getFragments();
        Intrinsics.a(fragments, "supportFragmentManager.fragments");
        for (a.m.a.Fragment other : (Iterable<a.m.a.Fragment>) fragments) {
            // The target fragment is skipped, so only the other added fragments go to a.
            if (!Intrinsics.areEqual(other, this.fragment)) {
                Intrinsics.a(other, "it");
                if (other.v()) {
                    transaction.a(other);
                }
            }
        }

        transaction.mEnterAnim = android.R.anim.fade_in;
        transaction.mExitAnim = android.R.anim.fade_out;
        // Pop animations are zero, so popping this transaction off the back stack is not animated.
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        a.m.a.BackStackRecord record = (a.m.a.BackStackRecord) transaction;
        // A transaction can be committed only once. A second run on the same record throws here.
        if (record.mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        if (a.m.a.FragmentManagerImpl.DEBUG) {
            Log.v("FragmentManager", "Commit: " + record);
            a.i.g.LogWriter logWriter = new a.i.g.LogWriter("FragmentManager");
            PrintWriter writer = new PrintWriter(logWriter);
            record.dump("  ", writer);
            writer.close();
        }

        record.mCommitted = true;
        // The index is -1 unless the transaction was added to the back stack. The false argument
        // does not allow state loss, as with a plain commit().
        record.mIndex = record.mAddToBackStack ? record.mManager.allocBackStackIndex(record) : -1;
        record.mManager.enqueueAction(record, false);
        int index = record.mIndex;
    }

    public FragmentReplaceRunnable(MainActivity activity, a.m.a.Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
