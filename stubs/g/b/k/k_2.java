package g.b.k;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for AppCompatActivity under its short name. */
public class k_2 extends AppCompatActivity {
}
