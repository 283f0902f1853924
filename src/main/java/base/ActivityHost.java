package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that screens and helpers use to start activities and request permissions.
 */
public class ActivityHost extends AppCompatActivity {
}
