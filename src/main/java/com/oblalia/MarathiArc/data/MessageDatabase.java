/*
 * Stores the messages of one category in a SQLite table, which is filled once, when the database
 * is first created. The filling reads a text asset whole and splits it at blank lines. getMessages
 * then reads the rows back in insertion order, tags each with a category number that the caller
 * passes in, and closes the helper after the read.
 */
package com.oblalia.MarathiArc.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The database of one category, named as MessageListActivity's showType names it. On creation it
 * is filled from the asset of that name plus ".txt", whose messages stand apart by a blank line.
 */
public class MessageDatabase extends SQLiteOpenHelper {
    private final Context context;
    private final String name;

    public MessageDatabase(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // On this new table AUTOINCREMENT gives the ids 1, 2, 3 and so on in insert order, so
        // ORDER BY id in getMessages returns the messages in the asset's order.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL)");
        try {
            InputStream in = context.getAssets().open(name + ".txt");
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as a single token.
            String all = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // Splits at a line break followed by another line break, with only whitespace between
            // them, so "a\n\n\nb" gives "a" and "b". A piece that is empty or holds only
            // whitespace, such as one made by blank lines at the very start, is skipped below.
            for (String message : all.split("\\r?\\n\\s*\\n")) {
                if (message.trim().length() == 0) continue;
                ContentValues values = new ContentValues();
                values.put("text", message.trim());
                db.insert("messages", null, values);
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so a failure to open or read the asset is
            // rethrown as an unchecked exception.
            throw new IllegalStateException("No messages for " + name, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MessageItem> getMessages(int type) {
        List<MessageItem> messages = new ArrayList<MessageItem>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, text FROM messages ORDER BY id", null);
        while (cursor.moveToNext()) {
            messages.add(new MessageItem(cursor.getInt(0), cursor.getString(1), type));
        }
        cursor.close();
        // Closes the helper after every read, so each call to getMessages reopens the database.
        close();
        return messages;
    }
}
