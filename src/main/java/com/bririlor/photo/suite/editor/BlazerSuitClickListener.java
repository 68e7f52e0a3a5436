/*
 * Click handler for the professional (blazer) category on the Select_Suit screen: it marks this
 * button as chosen, shows iconSet03 in the offline grid, points App's shared suit JSON path and
 * folder at the professional category, creates that folder when absent, and then reloads the suit
 * files.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

import java.io.File;

class BlazerSuitClickListener implements View.OnClickListener {

    final Select_Suit suit;

    BlazerSuitClickListener(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    public void onClick(View v)
    {
        // Every category button gets its variant-1 image except the blazer button, which gets
        // variant 2, so only one button looks selected.
        suit.policeButton.setImageResource(R.drawable.btn_abc_police1);
        suit.bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
        suit.suitButton.setImageResource(R.drawable.btn_abc_blazer2);
        suit.shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
        suit.soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
        suit.traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
        suit.womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);

        // SuitItemClickListener reads categoryIndex, and 2 makes a grid tap pick from iconSet10.
        suit.categoryIndex = 2;
        Select_Suit.suitIds = EditorIconIds.iconSet03;
        suit.offlineAdapter = new StickerAdapter(suit, R.layout.item_bg, Select_Suit.suitIds);
        suit.offlineGrid.setAdapter(suit.offlineAdapter);

        App.suitJsonPath = "Suit/Proffesional/Proffesional.json";
        App.suitDir = App.professionalDir.getAbsolutePath();
        File localPath = new File(App.suitDir);
        if(!localPath.exists()){
            // mkdirs also creates any missing parent folders.
            localPath.mkdirs();
        }

        // Called only after App.suitJsonPath, App.suitDir and the folder are all set for this
        // category.
        suit.loadSuitFiles();
    }

}
