/*
 * Holds a date dialog and a 24-hour time dialog and hands picks to one DateTimeCallback through
 * DateSetListener and TimeSetListener. The methods ending in Now only build a dialog set to the
 * current date or time. showDatePicker and showTimePicker then display that dialog, and do nothing
 * if it was not built. The listeners read callback when a pick happens, so setCallback may come
 * before or after the dialogs are built.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class DateTimePicker {  
   private DatePickerDialog datePicker;
   private TimePickerDialog timePicker;
   DateTimeCallback callback;
   public DateTimePicker(Context context){
   }

   public void showDatePickerNow(Context context){
       final Calendar calendar = Calendar.getInstance();//创建一个日历引用；
       // Calendar.MONTH is 0-based, which is the form DatePickerDialog takes.
       createDatePicker(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
   }
   public void showDatePicker(){
       if( datePicker == null ){
           return;
       }
       datePicker.show();
   }

   public void showTimePickerNow( Context context  ){
       final Calendar calendar = Calendar.getInstance();//创建一个日历引用；
       createTimePicker( context, calendar.get( Calendar.HOUR_OF_DAY ), calendar.get( Calendar.MINUTE) );
   }
   public void showTimePicker(){
       if( timePicker == null ){
           return;
       }
       timePicker.show();
   }

   private void createDatePicker( Context context, int year, int month, int day ){
       // Each call replaces the date dialog built before it.
       datePicker = new DatePickerDialog( context, new DateSetListener(this) ,year ,month ,day );
   }
   
   public void createTimePicker( Context context, int HOUR_OF_DAY, int MINUTE){
       // true selects 24-hour display; each call replaces the previous time dialog.
       timePicker = new TimePickerDialog( context, new TimeSetListener(this), HOUR_OF_DAY, MINUTE, true);
   }

   public void setCallback( DateTimeCallback callback ){
       this.callback = callback;
   }
   public interface DateTimeCallback{
       /**
        * @param monthOfYear 默认从0开始，所以加1
        */
       void onDateSet( int year, int monthOfYear, int dayOfMonth );

       void onTimeSet( int hourOfDay, int minute );
   }


}
