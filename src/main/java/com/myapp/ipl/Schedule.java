/*
 * Reads the bundled schedule CSV into ScheduleData rows and shows them in a vertical RecyclerView
 * built in code. The activity has no layout file of its own, which is why ScheduleTest finds the
 * list as the first child of android.R.id.content.
 */
package com.myapp.ipl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.myapp.ipl.adapters.ScheduleAdapter;
import com.myapp.ipl.models.ScheduleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Schedule extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // res/raw/schedule.csv: a header line, then one match a line
        List<ScheduleData> data = new ArrayList<>();
        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.schedule), "UTF-8");
        // Drops the header line; an empty file throws NoSuchElementException here.
        scanner.nextLine();
        while (scanner.hasNextLine()) {
            // Fields are read by position: 0 date, 1 time, 2 stadium, 3 and 4 logo names, 5 and 6
            // team names. A line with fewer than seven fields throws
            // ArrayIndexOutOfBoundsException, and split also drops trailing empty fields.
            String[] f = scanner.nextLine().split(",");
            data.add(new ScheduleData(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
        }
        scanner.close();

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ScheduleAdapter(this, data));
        setContentView(recyclerView);
    }
}
