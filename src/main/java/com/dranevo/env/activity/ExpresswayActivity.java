/*
 * Road-condition screen with a side menu: it fills both title texts, makes the head image toggle
 * resideMenu, and highlights roadInfoMenu.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 高速路况
 */
public class ExpresswayActivity extends BaseMenuActivity {
    private ImageView title_logo_Img;//logo
    private TextView title_l_text,title_r_text;
    private ImageView title_head_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expressway);
        initViews();
        initInfo();
        setMenu();
    }

    private void initViews() {
        title_head_img = (ImageView) findViewById(R.id.title_head_img);//头像
        title_logo_Img = (ImageView) findViewById(R.id.title_logo_Img);//logo图标
        title_l_text = (TextView) findViewById(R.id.title_l_text);
        title_r_text = (TextView) findViewById(R.id.title_r_text);
    }
    private void initInfo() {
        // Both title texts are given the same fixed string.
        title_l_text.setText("\ufffd\ufffd\ufffd\ufffd");
        title_r_text.setText("\ufffd\ufffd\ufffd\ufffd");
    }

    private void setMenu(){
        title_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same image works as a toggle, opening the menu with argument 0 when it is
                // closed and closing it otherwise.
                if (!resideMenu.isOpened()){
                    resideMenu.openMenu(0);
                }else {
                    resideMenu.closeMenu();
                }
            }
        });
        // Gives roadInfoMenu the hover drawable so that entry stays highlighted while this screen
        // is open.
        roadInfoMenu.setBackground(R.drawable.menu_item_hover);
    }
}
