/*
 * Formats date strings and shows stock Android dialogs, pickers and snackbars. convertDateFormat
 * and getTodayDate turn dates into text with SimpleDateFormat. showDatePicker splits a
 * day/month/year string to set the picker's starting date, and can bound the picker with a date
 * parsed in SelectionManager's format. showAlertDialog adds only the buttons whose labels are not
 * empty, and showSnackbar picks a style from a numeric mode. Nothing is shared between calls, and
 * each call builds and shows its own view.
 */
@file:JvmName("UtilsKt")
package app.notes.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Parses the input with one pattern and prints it with the other, so a value in dd/MM/yyyy with
 * result yyyy-MM-dd comes back with year, month and day reordered.
 */
fun convertDateFormat(date:String,givenInputFormat:String,resultInputFormat:String):String{
    try {
        val inSDF = SimpleDateFormat(givenInputFormat, Locale.getDefault())
        val outSDF = SimpleDateFormat(resultInputFormat, Locale.getDefault())
        return  outSDF.format(inSDF.parse(date))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // This is reached only when parsing or formatting threw, so callers get an empty string
    // instead of an exception.
    return ""
}
fun getTodayDate(inputFormat:String):String{
    // Prints the current moment from Calendar.getInstance, in the default time zone and locale.
    val simpleDateFormat =SimpleDateFormat(inputFormat)
    val calendar= Calendar.getInstance()
    return simpleDateFormat.format(calendar.time)
}
fun showAlertDialog(
    context: Context,
    isCancelable:Boolean,
    title:String,
    message:String,
    positiveButtonText: String,
    negativeButtonText:String,
    naturalButtonText:String,
    positiveClick:DialogInterface.OnClickListener?,
    negativeClick:DialogInterface.OnClickListener?,
    neutralClick:DialogInterface.OnClickListener?,
){
    val builder= AlertDialog.Builder(context)
    builder.setCancelable(isCancelable)
    builder.setTitle(title)
    builder.setMessage(message)
    // An empty label leaves that button off the dialog. A label with a null listener still shows a
    // button, which only dismisses the dialog.
    if(positiveButtonText!="") {
        builder.setPositiveButton(positiveButtonText, positiveClick)
    }
    if(negativeButtonText!=""){
        builder.setNegativeButton(negativeButtonText, negativeClick)
    }
    if(naturalButtonText!=""){
        builder.setNeutralButton(naturalButtonText, neutralClick)
    }
    builder.create().show()
}

fun showDatePicker(
    context: Context,
    date: String,
    disableDate:String="",
    regex:String="/",
    shouldDisableDates:Boolean=true,
    reason:String="past",
    onDateSetListener: DatePickerDialog.OnDateSetListener
){
    // Any failure to split, convert or parse ends the call without showing a picker.
    try {
        // date is split into day, month and year
        val dateSplit=date.split(Regex(regex))
        // The separator is a regular expression, and trailing empty pieces are dropped, so
        // "1/2/3/" split on "/" keeps three fields.
        val array: Array<String> =
            dateSplit.slice(0..dateSplit.indexOfLast { it.isNotEmpty() }).toTypedArray()
        // Fields are read as day, month, year. The picker's months are zero-based, so field "2"
        // becomes 1.
        val month=array[1].toInt()-1
        val day=array[0].toInt()
        val year=array[2].toInt()
        val simpleDateFormat=SimpleDateFormat(SelectionManager.getDateFormat(), Locale.getDefault())
        val datePickerDialog = DatePickerDialog(
            context,onDateSetListener,
          year,month,day
        )
        // The disable date is read only when there is one to apply.
        if(shouldDisableDates && disableDate!=""){
            // disableDate must match SelectionManager's format, not the separator used for date.
            val disableTime=simpleDateFormat.parse(disableDate).time
            // "past" makes the disable date the latest selectable day. Any other reason makes it
            // the earliest.
            if(reason=="past") datePickerDialog.datePicker.maxDate = disableTime else datePickerDialog.datePicker.minDate = disableTime
        }

        datePickerDialog.show()
    }catch (e: Exception){
    }
}
fun showTimePicker(
    context: Context,
    c_hour:Int,
    c_minute:Int,
    myTimeListener: TimePickerDialog.OnTimeSetListener
){
        val mTimePicker: TimePickerDialog
        // The false argument gives a 12-hour clock with AM/PM.
        mTimePicker = TimePickerDialog(context, myTimeListener, c_hour, c_minute, false)
        mTimePicker.setTitle("Choose hour:")
        mTimePicker.show()
}
fun showSnackbar(
    coordinatorLayout:CoordinatorLayout,
    message:String,
    showError:Int,
    actionText:String,
    actionClick: View.OnClickListener?
    ) {
        var snackbar: Snackbar?=null
        // Mode 0 shows a short snackbar with no action, even when an action is passed.
        if (showError == 0) {
            snackbar =
                Snackbar
                    .make(coordinatorLayout, message, Snackbar.LENGTH_SHORT)

        } else if (showError == 1 && actionClick!=null) {
             snackbar =
                Snackbar
                    .make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE)
            // The first child of the snackbar's view is cast to SnackbarContentLayout, so the
            // action text can be coloured red.
            snackbar.setAction(actionText, actionClick)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                .setTextColor(Color.RED)
        }
        // Any other mode, or mode 1 without an action, shows no snackbar.
        snackbar?.show()
}
