/*
 * Shows a fixed list of three languages (ids 1 to 3) through CheckLangAdapter. Both buttons only
 * close the screen, and the IMethodCaller callback does nothing.
 */
package com.obtabex.lovemessages.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.obtabex.lovemessages.R;
import com.obtabex.lovemessages.adapter.CheckLangAdapter;
import com.obtabex.lovemessages.model.LanguageData;
import com.obtabex.lovemessages.utils.IMethodCaller;

import java.util.ArrayList;

public class LanguageActivity extends Activity implements IMethodCaller {
    ListView rlSelectLang;
    Button btnLang, btnCansal;
    public CheckLangAdapter selectLangAdapter;
    private ArrayList<LanguageData> launguageDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_activity);
        rlSelectLang = (ListView) findViewById(R.id.rlSelectLang);
        btnLang = (Button) findViewById(R.id.btnLang);
        btnCansal = (Button) findViewById(R.id.btnCansal);


        launguageDatas = new ArrayList<LanguageData>();
        // The adapter gets the list while it is still empty. setGridData below hands it the same
        // list again once the three entries are in.
        selectLangAdapter = new CheckLangAdapter(LanguageActivity.this, R.layout.row_lang_activity, launguageDatas);
        rlSelectLang.setAdapter(selectLangAdapter);


        launguageDatas.add(new LanguageData(1, "English"));
        launguageDatas.add(new LanguageData(2, "Hindi"));
        launguageDatas.add(new LanguageData(3, "Gujarati"));

        selectLangAdapter.setGridData(launguageDatas);

        // Neither button stores a choice here. Both only finish the activity.
        btnLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        btnCansal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    /**
     * The body is empty, so a call through IMethodCaller changes nothing on this screen.
     */
    @Override
    public void SelectLangApi(int position, String status) {


    }


}
