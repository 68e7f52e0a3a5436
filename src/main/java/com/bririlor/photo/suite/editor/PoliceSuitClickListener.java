/*
 * Click handler for the police category on the Select_Suit screen: it highlights the police
 * button, loads iconSet01 into the offline grid, sets App's shared suit JSON path and folder to
 * the police category, creates the folder when absent, and then reloads the suit files.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

import java.io.File;

class PoliceSuitClickListener implements View.OnClickListener {

    final Select_Suit suit;

    PoliceSuitClickListener(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    public void onClick(View v)
    {
        // Police shows variant 2 and every other category button variant 1, so the selection is
        // visible on one button only.
        suit.policeButton.setImageResource(R.drawable.btn_abc_police2);
        suit.bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
        suit.suitButton.setImageResource(R.drawable.btn_abc_blazer1);
        suit.shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
        suit.soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
        suit.traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
        suit.womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);

        // SuitItemClickListener reads categoryIndex, and 0 makes a grid tap pick from iconSet08.
        suit.categoryIndex = 0;
        // suitIds is static, so later reads of Select_Suit.suitIds see this set until another
        // category replaces it.
        Select_Suit.suitIds = EditorIconIds.iconSet01;
        suit.offlineAdapter = new StickerAdapter(suit, R.layout.item_bg, Select_Suit.suitIds);
        suit.offlineGrid.setAdapter(suit.offlineAdapter);

        App.suitJsonPath = "Suit/Police/Police.json";
        App.suitDir = App.policeDir.getAbsolutePath();
        File localPath = new File(App.suitDir);
        if(!localPath.exists()){
            // mkdirs also creates any missing parent folders.
            localPath.mkdirs();
        }

        // Called after App.suitJsonPath, App.suitDir and the folder are set for police.
        suit.loadSuitFiles();
    }

}
