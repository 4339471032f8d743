/*
 * Runnable that switches MainActivity's visible fragment inside the containFrame container in one
 * transaction: it shows or adds the target, hides the other added fragments, and commits with fade
 * animations. Fragments stay added and are hidden rather than replaced, so a later switch to the
 * same fragment only shows it again.
 */
package app.notes.ui;

import android.util.Log;

import com.drarimex.dailynotes.MainActivity;
import com.drarimex.dailynotes.R;

import java.io.PrintWriter;

import d.b.b.Intrinsics;

public final class FragmentReplaceRunnable implements Runnable {
    public final MainActivity activity;
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final void run() {
        // Show the given fragment, hide the other added ones, then commit with a fade.
        androidx.fragment.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // A fragment that is already added is only shown, so each fragment is added to the
        // container once.
        if (this.fragment.isAdded()) {
            transaction.show(this.fragment);
        } else {
            transaction.add(R.id.containFrame, this.fragment);
        }

        androidx.fragment.app.FragmentManager manager = this.activity.getSupportFragmentManager();
        Intrinsics.a(manager, "supportFragmentManager");
        // The manager's list is read before commit, so a target added in this transaction is not
        // in it yet; an already added target is in it but skipped by the check below.
        Iterable fragments = manager.getFragments();
        Intrinsics.a(fragments, "supportFragmentManager.fragments");
        for (androidx.fragment.app.Fragment other : (Iterable<androidx.fragment.app.Fragment>) fragments) {
            // The target fragment is skipped, so only the other added fragments go to hide.
            if (!Intrinsics.areEqual(other, this.fragment)) {
                Intrinsics.a(other, "it");
                if (other.isAdded()) {
                    transaction.hide(other);
                }
            }
        }

        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // commit queues the transaction on the main thread instead of running it at once.
        transaction.commit();
    }

    public FragmentReplaceRunnable(MainActivity activity, androidx.fragment.app.Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
