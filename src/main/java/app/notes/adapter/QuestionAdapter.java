/*
 * Lists a fixed array of question strings, one row per entry, and reports the index of a tapped
 * row to a callback. onCreateViewHolder inflates a single row layout, and each holder wires its
 * container to a QuestionClickListener. onBindViewHolder puts questions[position] into the row's
 * text view, so positions index straight into the array.
 */
package app.notes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.R;

import kotlin.jvm.functions.Function1;
import d.b.b.g;
import kotlin.Unit;

public final class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * May be null at construction, but counting and binding then end in an exception. Its length
     * is the item count.
     */
    public final String[] questions;
    public final Function1<Integer, Unit> onQuestionClick;

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout layout;
        public final TextView questionView;
        final QuestionAdapter adapter;

        /**
         * A null view ends in an exception before any field is set. The listener is attached once
         * per holder and reads the position when the tap happens, so a recycled row reports the
         * row it now shows.
         */
        public QuestionViewHolder(View view) {
            super(view);
            this.adapter = QuestionAdapter.this;

            if (view != null) {
                View findViewById = view.findViewById(R.id.linearLayoutQuestion);

                g.a(findViewById, "itemView.findViewById(R.id.linearLayoutQuestion)");
                this.layout = (ConstraintLayout) findViewById;
                findViewById = view.findViewById(R.id.textViewQuestion);

                g.a(findViewById, "itemView.findViewById(R.id.textViewQuestion)");
                this.questionView = (TextView) findViewById;
                this.layout.setOnClickListener(new QuestionClickListener(this));

                return;
            } else {
                g.a("itemView");
                throw null;
            }
        }
    }

    /**
     * A null callback is rejected with an exception. The callback receives the tapped index into
     * questions.
     */
    public QuestionAdapter(String[] questions, Function1 onQuestionClick) {
        super();

        if (onQuestionClick == null) {
            g.a("onQuestionClick");
            throw null;
        }

        this.questions = questions;
        this.onQuestionClick = (Function1<Integer, Unit>) onQuestionClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

        if (questionViewHolder == null) {
            g.a("holder");
            throw null;
        }

        TextView textView = questionViewHolder.questionView;
        if (questions != null) {
            // RecyclerView passes positions from zero up to getItemCount minus one, which is the
            // array length, so the index stays inside the array.
            textView.setText(questions[position]);
        } else {
            g.a();
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            g.a("parent");
            throw null;
        }

        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question, parent, false);
        g.a(view, "view");
        return new QuestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (questions != null) {
            return questions.length;
        } else {
            g.a();
            throw null;
        }
    }
}
