/*
 * Returns the comments of one post as response objects by loading the post by id and mapping each
 * entry of its comment list with ComentarioMapper. An unknown post id fails with HTTP 422.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.ComentarioResponse;
import br.com.qualaria.crescer.Anicrescer.domain.Postagem;
import br.com.qualaria.crescer.Anicrescer.mapper.ComentarioMapper;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class ListarComentariosService {

    @Autowired
    private  PostagemRepository postagemRepository;

    public List<ComentarioResponse> listarComentarios(Long id){
        Postagem postagem = postagemRepository.findById(id).orElseThrow(()-> new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Postagem inexistente"));
        // The result follows the order of the loaded post's comment list, and a post with no
        // comments yields an empty list.
        return postagem.getComentarioList().stream().map(ComentarioMapper::toResponse).collect(Collectors.toList());
    }
}
