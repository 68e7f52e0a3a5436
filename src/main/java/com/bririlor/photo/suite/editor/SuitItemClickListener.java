/*
 * Grid item handler for the Select_Suit screen: it uses the category chosen by the category
 * listeners to pick an id from one of seven arrays, stores it in the shared App.suitId, and closes
 * the screen.
 */
package com.bririlor.photo.suite.editor;

import android.view.View;
import android.widget.AdapterView;

class SuitItemClickListener implements AdapterView.OnItemClickListener {

    final Select_Suit suit;

    SuitItemClickListener(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           // categoryIndex is set to 0 through 6 by the category listeners; any other value falls
           // back to the first set, iconSet08.
           if(suit.categoryIndex==0) {
               // position indexes the array directly, so each array needs at least as many entries
               // as the grid shows; for example, categoryIndex 3 with position 2 sets App.suitId
               // to iconSet11[2].
               App.suitId = EditorIconIds.iconSet08[position];
               // Each branch sets App.suitId before finish.
               suit.finish();
           }
           else if(suit.categoryIndex==1) {
               App.suitId = EditorIconIds.iconSet09[position];
               suit.finish();
           }
           else if(suit.categoryIndex==2) {
               App.suitId = EditorIconIds.iconSet10[position];
               suit.finish();
           }
           else if(suit.categoryIndex==3) {
               App.suitId = EditorIconIds.iconSet11[position];
               suit.finish();
           }
           else if(suit.categoryIndex==4) {
               App.suitId = EditorIconIds.iconSet12[position];
               suit.finish();
           }
           else if(suit.categoryIndex==5) {
               App.suitId = EditorIconIds.iconSet13[position];
               suit.finish();
           }
           else if(suit.categoryIndex==6) {
               App.suitId = EditorIconIds.iconSet14[position];
               suit.finish();
           }
           else {
               App.suitId = EditorIconIds.iconSet08[position];
               suit.finish();
           }
    }
}
