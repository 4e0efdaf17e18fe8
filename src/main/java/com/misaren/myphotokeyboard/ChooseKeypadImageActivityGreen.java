package com.misaren.myphotokeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelbebex.myphotokeyboard.mykeyboard.Keyboard.Themes.StartHomeActivityGreen;
import com.pelbebex.myphotokeyboard.mykeyboard.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a gallery image for the portrait or the landscape keyboard, copies it to imageFile and
 * crops it in ImageCropActivityGreen. The request code of the pick tells the orientation.
 */
public class ChooseKeypadImageActivityGreen extends Activity implements View.OnClickListener {
	/** The picked image, read by ImageCropActivityGreen and deleted after the save. */
	public static File imageFile;
	static final int PICK_PORTRAIT = 1, PICK_LANDSCAPE = 2, CROP = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_keypad_image_green);
		findViewById(R.id.portraitBtn).setOnClickListener(this);
		findViewById(R.id.landscapeBtn).setOnClickListener(this);
		Picasso.with(this).load(new File(getFilesDir(), "keyboard_image.png"))
				.into((ImageView) findViewById(R.id.keyboardPhoto));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, v.getId() == R.id.landscapeBtn ? PICK_LANDSCAPE : PICK_PORTRAIT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == CROP) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		imageFile = new File(getCacheDir(), "picked_image");
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(imageFile);
			byte[] buf = new byte[8192];
			int read;
			while ((read = in.read(buf)) != -1) {
				out.write(buf, 0, read);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			return;
		}
		Intent intent = new Intent(this, ImageCropActivityGreen.class);
		intent.putExtra("flg", requestCode == PICK_LANDSCAPE);
		startActivityForResult(intent, CROP);
	}

	/** Opened from the photo reminder, nothing is behind this screen, so back goes home. */
	@Override
	public void onBackPressed() {
		if (getIntent().getBooleanExtra("NotificationFlg", false)) {
			startActivity(new Intent(this, StartHomeActivityGreen.class));
		}
		super.onBackPressed();
	}
}
