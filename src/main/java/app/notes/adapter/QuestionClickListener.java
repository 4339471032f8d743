/*
 * Passes the tapped row's adapter position to QuestionAdapter's onQuestionClick callback. The
 * position is looked up when the tap happens, not when the holder is bound, so it follows moved
 * rows.
 */
package app.notes.adapter;

import android.view.View;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter.QuestionViewHolder holder;

    @Override
    public final void onClick(View view) {
        QuestionAdapter.QuestionViewHolder questionViewHolder = holder;
        questionViewHolder.adapter.onQuestionClick.invoke(questionViewHolder.getAdapterPosition());
    }

    public QuestionClickListener(QuestionAdapter.QuestionViewHolder holder) {
        this.holder = holder;
    }
}
