/*
 * Builds the language picker list and hands it to a LanguageListener. The task is built with a
 * listener and a mode number stored in type, and every method switches on type, yet the branches
 * differ only in the mode passed to ItemComparator when sorting. onPreExecute calls the listener's
 * showProgress, and doInBackground runs sortLanguagesByLocale on the string params. That call
 * copies the fixed catalog from getLanguages, orders it, flags the entry whose code equals
 * params[0] and puts an English entry at the head. onPostExecute then forwards the list through
 * deliverLanguages to onListChanged.
 */
package app.language;

import android.content.Context;

import com.torreza.flashalert.ledflash.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.tasks.BackgroundTask;

import compare.ItemComparator;

import kotlin.collections.CollectionsKt;

import kotlin.text.CharsKt;

import app.util.Checks;


import model.LanguageItem;

/**
 * Keeps no list state of its own: the list lives only in the return value of doInBackground and
 * the argument of onPostExecute. Each run creates new LanguageItem objects, so selection flags
 * never carry over between runs.
 */
public final class LanguageLoadTask extends BackgroundTask {

  /**
   * The LanguageListener given to the constructor.
   */
  public final  LanguageListener listener;

  /**
   * Mode chosen at construction. Values 0, 1 and 2 have their own switch branches and any other
   * int goes to default. The only behavior that depends on it is the ItemComparator argument in
   * sortLanguagesByLocale (3, 4, 5 or 6).
   */
  public final int type;

  /**
   * Every branch does the same work. The context is only null-checked under the name "context" and
   * is never stored. The listener is stored without a null check, so a null listener throws
   * NullPointerException later, at showProgress or onListChanged.
   */
  public LanguageLoadTask(Context contextRef, LanguageListener listener, int m) {
    super("LanguageAsyncTask");
    // Switches on m rather than type because type is final and not yet assigned here. Each branch
    // must assign both final fields exactly once, and dropping either assignment from any branch
    // would stop the class compiling.
    switch(m){
      case 0:
        type = m;
        Checks.checkParameterNotNull(contextRef, "context");
        this.listener = listener;






        break;
      case 1:
        type = m;
        Checks.checkParameterNotNull(contextRef, "context");
        this.listener = listener;






        break;
      case 2:
        type = m;
        Checks.checkParameterNotNull(contextRef, "context");
        this.listener = listener;






        break;
      default:
        type = m;
        Checks.checkParameterNotNull(contextRef, "context");
        this.listener = listener;






        break;
    }
  }

  /**
   * Changes only the first char, and only when Character.isLowerCase reports it lowercase. It then
   * passes through CharsKt.titlecase with the default locale, and every other char is left as
   * is. An empty string comes back unchanged, and null throws at length(). The test runs on a
   * single char, so a first character stored as a surrogate pair is never changed.
   */
  public final String capitalize(String string) {
    // Branches on type, but all four branches run the same steps, so the result never depends on
    // the mode.
    switch(type){
      case 0:
        // The guard is needed because charAt(0) and substring(1) would throw
        // StringIndexOutOfBoundsException on an empty string.
        if (string.length() > 0) {
          StringBuilder stringBuilder = new StringBuilder();
          char firstChar = string.charAt(0);
          // Held as a String rather than a char because CharsKt.titlecase returns a String, which
          // can be longer than one char for some letters.
          String head;
          if (Character.isLowerCase(firstChar)) {
            // The default locale is read on every call, so the result can change with it; for
            // example 'i' titlecases differently under a Turkish default locale.
            Locale locale = Locale.getDefault();
            Checks.checkNotNullWithSuffix(locale, "getDefault()");
            head = CharsKt.titlecase(firstChar, locale);
          } else {
            head = String.valueOf(firstChar);
          }

          stringBuilder = stringBuilder.append(head);
          // substring(1) of a one-char string is "", so "a" becomes "A" with nothing appended.
          // Trace: "arabic" gives head "A" and rest "rabic", joined as "Arabic".
          String rest = string.substring(1);
          Checks.checkNotNullWithSuffix(rest, "this as java.lang.String).substring(startIndex)");
          string = stringBuilder.append(rest).toString();
        }


        return string;
      // Same steps as type 0.
      case 1:
        if (string.length() > 0) {
          StringBuilder stringBuilder = new StringBuilder();
          char firstChar = string.charAt(0);
          String head;
          if (Character.isLowerCase(firstChar)) {
            Locale locale = Locale.getDefault();
            Checks.checkNotNullWithSuffix(locale, "getDefault()");
            head = CharsKt.titlecase(firstChar, locale);
          } else {
            head = String.valueOf(firstChar);
          }

          stringBuilder = stringBuilder.append(head);
          String rest = string.substring(1);
          Checks.checkNotNullWithSuffix(rest, "this as java.lang.String).substring(startIndex)");
          string = stringBuilder.append(rest).toString();
        }


        return string;
      // Same steps as type 0.
      case 2:
        if (string.length() > 0) {
          StringBuilder stringBuilder = new StringBuilder();
          char firstChar = string.charAt(0);
          String head;
          if (Character.isLowerCase(firstChar)) {
            Locale locale = Locale.getDefault();
            Checks.checkNotNullWithSuffix(locale, "getDefault()");
            head = CharsKt.titlecase(firstChar, locale);
          } else {
            head = String.valueOf(firstChar);
          }

          stringBuilder = stringBuilder.append(head);
          String rest = string.substring(1);
          Checks.checkNotNullWithSuffix(rest, "this as java.lang.String).substring(startIndex)");
          string = stringBuilder.append(rest).toString();
        }


        return string;
      // Same steps as type 0.
      default:
        if (string.length() > 0) {
          StringBuilder stringBuilder = new StringBuilder();
          char firstChar = string.charAt(0);
          String head;
          if (Character.isLowerCase(firstChar)) {
            Locale locale = Locale.getDefault();
            Checks.checkNotNullWithSuffix(locale, "getDefault()");
            head = CharsKt.titlecase(firstChar, locale);
          } else {
            head = String.valueOf(firstChar);
          }

          stringBuilder = stringBuilder.append(head);
          String rest = string.substring(1);
          Checks.checkNotNullWithSuffix(rest, "this as java.lang.String).substring(startIndex)");
          string = stringBuilder.append(rest).toString();
        }


        return string;
    }
  }

  // Marks the language whose code matches params[0] as selected and moves it up; English always goes first.
  public final List sortLanguagesByLocale(String... params) {
    // Only the ItemComparator argument differs across the branches: 3 for type 0, 4 for 1, 5 for 2
    // and 6 otherwise. Everything else is identical.
    switch(type){
      case 0: {
        // params must be non-null and hold at least one element; an empty array throws
        // ArrayIndexOutOfBoundsException at params[0].
        Checks.checkParameterNotNull(params, "params");
      ArrayList languages = new ArrayList();
      languages.clear();
      // getLanguages returns a new list of new items each call, so setting selected below never
      // touches items handed out by another call.
      languages.addAll(getLanguages());
      // Sorting is skipped for 0 or 1 items; with the fixed 31-entry catalog it always runs. The
      // order comes from ItemComparator, which is given this task.
      if (languages.size() > 1) {
        CollectionsKt.sortWith(languages, new ItemComparator(3, this));
      }

        // String.valueOf turns a null first element into the text "null". That matches no code, so
        // a null selection takes the not-found path.
        String selectedCode = String.valueOf(params[0]);
        Iterator iterator = languages.iterator();

        // found records whether the labelled search ended on a match. Both inner exits break the
        // outer label, so the outer while(true) body runs once.
        boolean found;
        search:
      while(true) {
        while(true) {
          if (!iterator.hasNext()) {
            found = false;
            break search;
          }

          Object next = iterator.next();
          LanguageItem item = (LanguageItem)next;
          // The comparison is exact and case-sensitive (ignoreCase false), so "EN" or "en-US"
          // match no entry. Only the first match is flagged, because the loop breaks right away.
          if (StringsKt.equals(item.code, selectedCode, false)) {
            item.selected = true;
            // Swaps the match with the item at index 0, so the former head moves into the match's
            // old slot rather than shifting down. Example: [A, B, C, D] with C matching becomes
            // [C, B, A, D], and the English insert then gives [English, C, B, A, D].
            Collections.swap(languages, languages.indexOf(item), 0);
            // English goes in unselected because the matched entry holds the selection. This add
            // changes the list's structure, so the loop must break before the iterator is used
            // again, or it would throw ConcurrentModificationException.
            languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
            found = true;
            break search;
          }
        }
      }

        // Reached when nothing matched, including when params[0] is "en", since the catalog from
        // getLanguages has no "en" code. English is then inserted first and flagged selected,
        // giving 32 items with only English selected.
        if (!found) {
          languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
        }


        // Declared as List but always an ArrayList, which the cast in doInBackground relies on.
        return languages;
      }
      // Same steps as type 0, ordered with ItemComparator mode 4.
      case 1: {
        Checks.checkParameterNotNull(params, "params");
      ArrayList languages = new ArrayList();
      languages.clear();
      languages.addAll(getLanguages());
      if (languages.size() > 1) {
        CollectionsKt.sortWith(languages, new ItemComparator(4, this));
      }

        String selectedCode = String.valueOf(params[0]);
        Iterator iterator = languages.iterator();

        boolean found;
        search:
      while(true) {
        while(true) {
          if (!iterator.hasNext()) {
            found = false;
            break search;
          }

          Object next = iterator.next();
          LanguageItem item = (LanguageItem)next;
          if (StringsKt.equals(item.code, selectedCode, false)) {
            item.selected = true;
            Collections.swap(languages, languages.indexOf(item), 0);
            languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
            found = true;
            break search;
          }
        }
      }

        if (!found) {
          languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
        }


        return languages;
      }
      // Same steps as type 0, ordered with ItemComparator mode 5.
      case 2: {
        Checks.checkParameterNotNull(params, "params");
      ArrayList languages = new ArrayList();
      languages.clear();
      languages.addAll(getLanguages());
      if (languages.size() > 1) {
        CollectionsKt.sortWith(languages, new ItemComparator(5, this));
      }

        String selectedCode = String.valueOf(params[0]);
        Iterator iterator = languages.iterator();

        boolean found;
        search:
      while(true) {
        while(true) {
          if (!iterator.hasNext()) {
            found = false;
            break search;
          }

          Object next = iterator.next();
          LanguageItem item = (LanguageItem)next;
          if (StringsKt.equals(item.code, selectedCode, false)) {
            item.selected = true;
            Collections.swap(languages, languages.indexOf(item), 0);
            languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
            found = true;
            break search;
          }
        }
      }

        if (!found) {
          languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
        }


        return languages;
      }
      // Same steps as type 0, ordered with ItemComparator mode 6.
      default: {
        Checks.checkParameterNotNull(params, "params");
      ArrayList languages = new ArrayList();
      languages.clear();
      languages.addAll(getLanguages());
      if (languages.size() > 1) {
        CollectionsKt.sortWith(languages, new ItemComparator(6, this));
      }

        String selectedCode = String.valueOf(params[0]);
        Iterator iterator = languages.iterator();

        boolean found;
        search:
      while(true) {
        while(true) {
          if (!iterator.hasNext()) {
            found = false;
            break search;
          }

          Object next = iterator.next();
          LanguageItem item = (LanguageItem)next;
          if (StringsKt.equals(item.code, selectedCode, false)) {
            item.selected = true;
            Collections.swap(languages, languages.indexOf(item), 0);
            languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
            found = true;
            break search;
          }
        }
      }

        if (!found) {
          languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
        }


        return languages;
      }
    }
  }

  /**
   * Returns a new ArrayList of 31 LanguageItem entries in a fixed order, each with a display name,
   * a code, a flag drawable and selected false. All four type branches add identical entries. No
   * entry uses "en"; sortLanguagesByLocale adds English separately.
   */
  public final java.util.ArrayList getLanguages() {
    switch(type){
      case 0: {
        ArrayList languages = new ArrayList();
      languages.clear();
      languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
      languages.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
      languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
      languages.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
      languages.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
      languages.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
      languages.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
      languages.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
      languages.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
      languages.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
      languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
      languages.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
      // The code here is "in", and sortLanguagesByLocale compares codes exactly, so a caller
      // passing "id" will not select this entry.
      languages.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
      languages.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
      languages.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
      languages.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
      languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
      languages.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
      languages.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
      languages.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
      languages.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
      languages.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
      languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
      languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
      languages.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
      languages.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
      languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
      languages.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
      languages.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
      languages.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
      languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
      return languages;
      }
      case 1: {
        ArrayList languages = new ArrayList();
      languages.clear();
      languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
      languages.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
      languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
      languages.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
      languages.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
      languages.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
      languages.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
      languages.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
      languages.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
      languages.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
      languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
      languages.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
      languages.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
      languages.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
      languages.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
      languages.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
      languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
      languages.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
      languages.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
      languages.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
      languages.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
      languages.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
      languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
      languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
      languages.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
      languages.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
      languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
      languages.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
      languages.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
      languages.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
      languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
      return languages;
      }
      case 2: {
        ArrayList languages = new ArrayList();
      languages.clear();
      languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
      languages.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
      languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
      languages.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
      languages.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
      languages.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
      languages.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
      languages.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
      languages.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
      languages.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
      languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
      languages.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
      languages.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
      languages.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
      languages.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
      languages.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
      languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
      languages.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
      languages.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
      languages.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
      languages.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
      languages.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
      languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
      languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
      languages.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
      languages.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
      languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
      languages.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
      languages.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
      languages.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
      languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
      return languages;
      }
      default: {
        ArrayList languages = new ArrayList();
      languages.clear();
      languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_flag_arabic, false));
      languages.add(new LanguageItem("Bulgarian", "bg", R.drawable.ic_flag_bulgaria, false));
      languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_flag_china, false));
      languages.add(new LanguageItem("Croatian", "hr", R.drawable.ic_flag_croatian, false));
      languages.add(new LanguageItem("Czech", "cs", R.drawable.ic_flag_czech, false));
      languages.add(new LanguageItem("Danish", "da", R.drawable.ic_flag_danish, false));
      languages.add(new LanguageItem("Dutch", "nl", R.drawable.ic_flag_dutch, false));
      languages.add(new LanguageItem("Finnish", "fi", R.drawable.ic_flag_finnish, false));
      languages.add(new LanguageItem("France", "fr", R.drawable.ic_flag_french, false));
      languages.add(new LanguageItem("German", "de", R.drawable.ic_flag_germany, false));
      languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_flag_hindi, false));
      languages.add(new LanguageItem("Hungarian", "hu", R.drawable.ic_flag_hungary, false));
      languages.add(new LanguageItem("Indonesia", "in", R.drawable.ic_flag_indo, false));
      languages.add(new LanguageItem("Irish", "ga", R.drawable.ic_flag_irish, false));
      languages.add(new LanguageItem("Italy", "it", R.drawable.ic_flag_italy, false));
      languages.add(new LanguageItem("Japan", "ja", R.drawable.ic_flag_japan, false));
      languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_flag_korean, false));
      languages.add(new LanguageItem("Latvian", "lv", R.drawable.ic_flag_latvian, false));
      languages.add(new LanguageItem("Lithuanian", "lt", R.drawable.ic_flag_lithuanian, false));
      languages.add(new LanguageItem("Malay", "ms", R.drawable.ic_flag_malay, false));
      languages.add(new LanguageItem("Norwegian", "no", R.drawable.ic_flag_norwegian, false));
      languages.add(new LanguageItem("Polish", "pl", R.drawable.ic_flag_polish, false));
      languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_flag_portugal, false));
      languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_flag_russian, false));
      languages.add(new LanguageItem("Serbian", "sr", R.drawable.ic_flag_serbian, false));
      languages.add(new LanguageItem("Slovenia", "sl", R.drawable.ic_flag_slovenia, false));
      languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_flag_spanish, false));
      languages.add(new LanguageItem("Swedish", "sv", R.drawable.ic_flag_swedish, false));
      languages.add(new LanguageItem("Thailand", "th", R.drawable.ic_flag_thai, false));
      languages.add(new LanguageItem("Turkish", "tr", R.drawable.ic_flag_turkish, false));
      languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_flag_vietnam, false));
      return languages;
      }
    }
  }

  @Override
  public final java.util.ArrayList doInBackground( Object[] params) {
    // The params array is cast to String[], so an array whose runtime type is Object[] throws
    // ClassCastException even if every element is a String. The cast of the result to ArrayList
    // holds because sortLanguagesByLocale always builds an ArrayList.
    switch(type){
      case 0:
        return (ArrayList)this.sortLanguagesByLocale((String[]) params);
      case 1:
        return (ArrayList)this.sortLanguagesByLocale((String[]) params);
      case 2:
        return (ArrayList)this.sortLanguagesByLocale((String[]) params);
      default:
        return (ArrayList)this.sortLanguagesByLocale((String[]) params);
    }
  }

  @Override
  public final void onPostExecute(Object object) {
    // Receives the doInBackground result as Object and casts it to List before passing it on; all
    // branches do the same.
    switch(type){
      case 0:
        this.deliverLanguages((List) object);
        return;
      case 1:
        this.deliverLanguages((List) object);
        return;
      case 2:
        this.deliverLanguages((List) object);
        return;
      default:
        this.deliverLanguages((List) object);
        return;
    }
  }

  @Override
  public final void onPreExecute() {
    // Tells the listener to show progress before the list is built. The listener comes from the
    // constructor unchecked, so a null listener throws NullPointerException here.
    switch(type){
      case 0: {
        LanguageListener languageListener = (LanguageListener)this.listener;
        languageListener.showProgress();
        return;
      }
      case 1: {
        LanguageListener languageListener = (LanguageListener)this.listener;
        languageListener.showProgress();
        return;
      }
      case 2: {
        LanguageListener languageListener = (LanguageListener)this.listener;
        languageListener.showProgress();
        return;
      }
      default: {
        LanguageListener languageListener = (LanguageListener)this.listener;
        languageListener.showProgress();
        return;
      }
    }
  }

  /**
   * Hands the list to onListChanged without copying it, so the listener receives the same object
   * doInBackground returned, with English at index 0. All branches are identical.
   */
  public final void deliverLanguages(List languages) {
      switch(type){
        case 0:((LanguageListener)this.listener).onListChanged(languages);








            return;
        case 1:((LanguageListener)this.listener).onListChanged(languages);








            return;
        case 2:((LanguageListener)this.listener).onListChanged(languages);








            return;
        default:((LanguageListener)this.listener).onListChanged(languages);








            return;
    }
  }
}
