/*
 * Restores the notes database from a backup folder when a dialog button is clicked. It acts only
 * if the main database file and its -shm and -wal companions are all present. It then clears the
 * Room tables and copies the three files over the app's database path. Next it waits for
 * ReminderAlarmTask to finish through AsyncLauncher and reloads labels in MainActivity. Toasts
 * report a missing backup, success or failure.
 */
package app.notes.list

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.Toast
import com.drarimex.dailynotes.MainActivity
import com.shopifydemo.DB.NoteRoomDataBase
import org.apache.commons.io.FileUtils
import app.async.AsyncLauncher
import java.io.File

class RestoreBackupListener(val fragment: SettingsFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, n: Int) {
        // The dialog is closed first, so it is gone whatever the outcome.
        di?.cancel()
        val backup_db: File = File("/sdcard/drarimex/backup", "crawls_notes_db")
        val backup_db_sh: File = File(backup_db.parent, "crawls_notes_db-shm")
        val backup_db_wal: File = File(backup_db.parent, "crawls_notes_db-wal")

        // Nothing is cleared unless all three files of the backup are there.
        if (!backup_db.exists() || !backup_db_sh.exists() || !backup_db_wal.exists()) {
            Toast.makeText(fragment.activity!!, "No backup available", Toast.LENGTH_SHORT).show()
            return
        }
        val database = NoteRoomDataBase.getDatabase(fragment.activity!!)
        // A null database skips the clearing, but the copy below still runs.
        database?.clearAllTables()
        val manager: AlarmManager = fragment.activity!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The -shm and -wal files sit beside the database path that getDatabasePath returns. All
        // three are replaced together, as SQLite's write-ahead log layout expects.
        val current_db: File = fragment.activity!!.getDatabasePath("crawls_notes_db")
        val current_db_sh: File = File(current_db.parent, "crawls_notes_db-shm")
        val current_db_wal: File = File(current_db.parent, "crawls_notes_db-wal")
        try {
            // FileUtils.copyFile overwrites the target. If one copy throws, the later ones are
            // skipped and the failure toast is shown.
            FileUtils.copyFile(backup_db, current_db)
            FileUtils.copyFile(backup_db_sh, current_db_sh)
            FileUtils.copyFile(backup_db_wal, current_db_wal)
            // The alarms are set from the restored notes, once their files are in place; the
            // screen waits for the task.
            AsyncLauncher.runAsync(this, null, ReminderAlarmTask(this, manager), 1).get()
            (fragment.activity as MainActivity).loadLabels()
            Toast.makeText(fragment.activity!!, "Restore backup successfully.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // The exception text is logged under the RESTOREDB tag before the user sees the
            // failure message.
            Log.d("RESTOREDB", e.toString())
            Toast.makeText(fragment.activity!!, "Restore backup failed.", Toast.LENGTH_SHORT).show()

        }
    }
}
