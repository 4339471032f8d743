/*
 * Drawer listener that ends a list selection when the navigation drawer closes: it finishes the
 * shared action mode kept by SelectionManager, clears the stored mode and empties the selected
 * ids.
 */
package app.notes.ui;

import android.view.ActionMode;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.notes.dialog.SelectionManager;
import d.b.b.Intrinsics;

/**
 * Of the drawer callbacks, only onDrawerClosed changes state. The others only insist on a non-null view.
 */
public final class DrawerCloseListener implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView == null) {
            Intrinsics.a("drawerView");
            throw null;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (drawerView == null) {
            Intrinsics.a("drawerView");
            throw null;
        }
        // Leave any running selection mode.
        ActionMode mode = SelectionManager.getActionMode();
        // With no action mode active the selection state is left untouched, so closing the drawer
        // outside selection does nothing.
        if (mode != null) {
            mode.finish();
            // Clearing the stored reference and the ids after finish keeps later callers from
            // seeing a finished mode or stale selected ids.
            SelectionManager.setActionMode((ActionMode) null);
            SelectionManager.getSelectedIds().clear();
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (drawerView == null) {
            Intrinsics.a("drawerView");
            throw null;
        }
    }
}
