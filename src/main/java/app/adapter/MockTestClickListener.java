package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.medical_surgical_nursing.mock_tests.CreateMockTestFragment;

import java.util.List;

/**
 * Kind 0 shows a summary dialog. Every other kind navigates to the mock test.
 */
public final class MockTestClickListener implements View.OnClickListener {
    public final CreateMockTestFragment fragment;
    public final int kind;

    public MockTestClickListener(CreateMockTestFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CreateMockTestFragment f = fragment;
        switch (kind) {
            case 0: {
                g.l_2 context = f.j();
                G2.f_2 builder = new G2.f_2(context);
                String title = "Selection Summary:".toUpperCase();
                g.f_2 controller = (g.f_2) builder.o;
                controller.e = title;
                controller.c = 2131623936;
                LayoutInflater inflater = f.Z;
                // This uses the cached inflater when it is set and falls back to f.Q() otherwise.
                if (inflater == null) {
                    inflater = f.Q();
                }
                RecyclerView summaryRecycler = (RecyclerView)
                        (controller.q = inflater.inflate(2131427359, null))
                                .findViewById(2131231321);
                f.l();
                summaryRecycler.setLayoutManager(new LinearLayoutManager(1));
                // This shows whatever list a kind 0 TaskRunnable last stored in categories.
                List summaryTopics = f.mockTestViewModel.categories;
                summaryRecycler.setAdapter(new TopicAdapter(summaryTopics));
                controller.l = false;
                // CancelClickListener kind 0 cancels the dialog when OK is pressed.
                builder.k("OK", new CancelClickListener(0));
                builder.i().show();
                return;
            }
            case 1:
                CreateMockTestFragment.navigateToMockTest(f);
                return;
            default:
                CreateMockTestFragment.navigateToMockTest(f);
                return;
        }
    }
}
