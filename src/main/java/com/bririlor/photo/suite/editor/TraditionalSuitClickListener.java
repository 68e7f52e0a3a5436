/*
 * Click handler for the traditional category on the Select_Suit screen: it marks the traditional
 * button as chosen, puts iconSet06 in the offline grid, points App's shared suit JSON path and
 * folder at the traditional category, creates the folder if it is missing, and then reloads the
 * suit files.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;

import java.io.File;

class TraditionalSuitClickListener implements View.OnClickListener {

    final Select_Suit suit;

    TraditionalSuitClickListener(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    public void onClick(View v)
    {
        // The traditional button shows variant 2 while every other category button returns to
        // variant 1.
        suit.policeButton.setImageResource(R.drawable.btn_abc_police1);
        suit.bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
        suit.suitButton.setImageResource(R.drawable.btn_abc_blazer1);
        suit.shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
        suit.soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
        suit.traditionalButton.setImageResource(R.drawable.btn_abc_traditional2);
        suit.womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);

        // SuitItemClickListener reads categoryIndex, and 5 makes a grid tap pick from iconSet13.
        suit.categoryIndex = 5;
        // Select_Suit.suitIds is static, so this set persists until another category overwrites
        // it.
        Select_Suit.suitIds = EditorIconIds.iconSet06;
        suit.offlineAdapter = new StickerAdapter(suit, R.layout.item_bg, Select_Suit.suitIds);
        suit.offlineGrid.setAdapter(suit.offlineAdapter);

        App.suitJsonPath = "Suit/Traditional/Traditional.json";
        App.suitDir = App.traditionalDir.getAbsolutePath();
        File localPath = new File(App.suitDir);
        if(!localPath.exists()){
            // mkdirs also creates missing parent folders.
            localPath.mkdirs();
        }

        // Runs after App.suitJsonPath, App.suitDir and the folder match this category.
        suit.loadSuitFiles();
    }

}
