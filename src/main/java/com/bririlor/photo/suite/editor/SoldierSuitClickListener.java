/*
 * Click handler for the soldier category on the Select_Suit screen: it highlights the soldier
 * button, fills the offline grid with iconSet05, directs App's shared suit JSON path and folder to
 * the soldier category, creates the folder when absent, and then reloads the suit files.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

import java.io.File;

class SoldierSuitClickListener implements View.OnClickListener {

    final Select_Suit suit;

    SoldierSuitClickListener(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    public void onClick(View v)
    {
        // Soldier alone gets variant 2; each of the other category buttons is reset to variant 1.
        suit.policeButton.setImageResource(R.drawable.btn_abc_police1);
        suit.bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
        suit.suitButton.setImageResource(R.drawable.btn_abc_blazer1);
        suit.shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
        suit.soldierButton.setImageResource(R.drawable.btn_abc_soldier2);
        suit.traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
        suit.womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);

        // SuitItemClickListener reads categoryIndex, and 4 makes a grid tap pick from iconSet12.
        suit.categoryIndex = 4;
        // Static assignment, so this id set stays in Select_Suit.suitIds until another category
        // listener changes it.
        Select_Suit.suitIds = EditorIconIds.iconSet05;
        suit.offlineAdapter = new StickerAdapter(suit, R.layout.item_bg, Select_Suit.suitIds);
        suit.offlineGrid.setAdapter(suit.offlineAdapter);

        App.suitJsonPath = "Suit/Soldier/Soldier.json";
        App.suitDir = App.soldierDir.getAbsolutePath();
        File localPath = new File(App.suitDir);
        if(!localPath.exists()){
            // mkdirs also creates any missing parent folders.
            localPath.mkdirs();
        }

        // Called last, after App.suitJsonPath, App.suitDir and the folder are set for soldier.
        suit.loadSuitFiles();
    }

}
