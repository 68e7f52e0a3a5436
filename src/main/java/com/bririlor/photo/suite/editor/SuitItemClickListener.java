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
           // count is set to 0 through 6 by the category listeners; any other value falls back to
           // the first set, iconSet08.
           if(suit.count==0) {
               // position indexes the set directly, so the grid must not show more items than that
               // set holds.
               App.pendingCount = EditorIconIds.iconSet08[position];
               // Every branch closes the screen right after storing the choice.
               suit.finish();
           }
           else if(suit.count==1) {
               App.pendingCount = EditorIconIds.iconSet09[position];
               suit.finish();
           }
           else if(suit.count==2) {
               App.pendingCount = EditorIconIds.iconSet10[position];
               suit.finish();
           }
           else if(suit.count==3) {
               App.pendingCount = EditorIconIds.iconSet11[position];
               suit.finish();
           }
           else if(suit.count==4) {
               App.pendingCount = EditorIconIds.iconSet12[position];
               suit.finish();
           }
           else if(suit.count==5) {
               App.pendingCount = EditorIconIds.iconSet13[position];
               suit.finish();
           }
           else if(suit.count==6) {
               App.pendingCount = EditorIconIds.iconSet14[position];
               suit.finish();
           }
           else {
               App.pendingCount = EditorIconIds.iconSet08[position];
               suit.finish();
           }
    }
}
